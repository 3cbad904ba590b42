package app.ads.placeholder;

/**
 * 占位
 */
public final class EmptyHolder {
}
