#!/bin/sh
# Run by Maven (generate-sources): puts the AARs' classes into target/classes and makes R with Debian's aapt.
# $1: the android-all jar that aapt links against (see pom.xml).
set -e
cd target
rm -rf classes aar-x r && mkdir -p classes aar-x r
dirs= packages=
for aar in aar/*.aar; do
  x=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$x"
  [ ! -f "$x/classes.jar" ] || unzip -qo "$x/classes.jar" -d classes
  if [ -d "$x/res" ]; then
    # Debian's aapt (v1) reads <item type="id">, not aapt2's <id>.
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    dirs="$dirs -S $x/res"
  fi
  [ ! -s "$x/R.txt" ] || packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -I "$1" -M ../src/main/AndroidManifest.xml -S ../src/main/res $dirs \
  --extra-packages "${packages#:}" -J r -F res.apk
javac -nowarn -d classes $(find r -name R.java)
