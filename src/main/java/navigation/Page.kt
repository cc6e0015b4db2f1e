package navigation

/**
 * Navigation destinations; each constant's name serves as its NavHost route.
 */
enum class Page {
    HOME,
}
