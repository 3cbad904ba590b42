package adloader

/** Load state of an ad loader. */
enum class AdState {
    IDLE, LOADING, LOADED, READY, PENDING, FAILED
}
