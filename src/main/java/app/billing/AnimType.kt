/*
 * Lists the animation formats SVGA and WebP, plus an error marker.
 */
package app.billing

enum class AnimType {
    SVGA,
    WebP,
    ERROR_TYPE
}
