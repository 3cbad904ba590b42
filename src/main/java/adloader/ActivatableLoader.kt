package adloader

/** A loader whose shown ad can be taken down and made ready again. */
interface ActivatableLoader {
    fun setActive(active: Boolean)
}
