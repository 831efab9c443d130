package api

/**
 * Error codes of the backend's HttpResult envelope that the app reacts to.
 */
enum class ErrorCode(val code: String) {
    PWD_ERROR("1003"),
    DIAMOND_NOT_ENOUGH("1006"),
}
