/*
 * Open, empty ComponentActivity subclass that adds no behaviour of its own.
 */
package base

import androidx.activity.ComponentActivity

open class BaseActivity : ComponentActivity()
