/*
 * Mutable settings object extending SentryOptions: timing values, switches for what to collect,
 * two listener slots and a tag, all kept in plain fields whose defaults are set where they are
 * declared. Every getter and setter is private, so code outside the class reads and writes only
 * the public fields enabled, debugMode, timeoutMillis, intervalMillis and strict, plus the
 * package-private attached. The constructor turns off the inherited defaultsEnabled flag, and
 * setCollectAll also writes the inherited collectExtras. No setter checks its argument, so zero or
 * negative times are stored as given. The fields are not volatile and no method synchronizes, so
 * writes from one thread have no guaranteed visibility in another.
 */
package com.ralsavex.sdk.core.anr.sentry;

import com.fort.andJni.JniLib1747035603;

public final class AnrOptions extends SentryOptions {

  public boolean enabled = true;

  public boolean debugMode = false;

  public long timeoutMillis = 5000;

  public long intervalMillis = 500;

  /**
   * Package-private, unlike its neighbours, so other classes in this package can set it directly
   * without going through the private setAttached.
   */
  boolean attached = false;

  private boolean mainThreadOnly = true;

  private boolean ignoreInterrupts = true;

  private boolean collectStack = true;

  private boolean collectThreads = true;

  private boolean collectMemory = true;

  private boolean collectDevice = true;

  /**
   * Has no initializer, so it starts false by the Java default, as collectMetadata does, while the
   * other collect flags start true.
   */
  private boolean collectRuntime;

  private boolean collectLogs = true;

  private boolean collectMetadata;

  private boolean collectEvents = true;

  /**
   * Both listener slots start null and are written only by private setters; Listener declares no
   * methods, so through this type a listener can be stored but not called.
   */
  private AnrOptions.Listener primaryListener;

  private AnrOptions.Listener secondaryListener;

  private long pauseMillis = 5000;

  /**
   * Final with no getter or setter, so the 2000 is fixed for every instance.
   */
  private final long startDelayMillis = 2000;

  private boolean failOnError = true;

  /**
   * Stays null until setTag runs, and getTag returns null in that case.
   */
  private String tag = null;

  private boolean active = true;

  private boolean retry = true;

  private boolean cacheResults = true;

  private boolean verbose = true;

  public boolean strict = false;

  private boolean paused = false;

  private boolean sendReports = true;

  private long getIntervalMillis() {
    return intervalMillis;
  }

  private void setIntervalMillis(final long intervalMillis) {
    this.intervalMillis = intervalMillis;
  }


  private boolean isEnabled() {
    return enabled;
  }

  private void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  private long getTimeoutMillis() {
    return timeoutMillis;
  }

  private void setTimeoutMillis(final long timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
  }

  private boolean isDebugMode() {
    return debugMode;
  }

  private void setDebugMode(final boolean debugMode) {
    this.debugMode = debugMode;
  }

  private boolean isAttached() {
    return attached;
  }

  private void setAttached(final boolean attached) {
    this.attached = attached;
  }

  private boolean isMainThreadOnly() {
    return mainThreadOnly;
  }

  private void setMainThreadOnly(final boolean mainThreadOnly) {
    this.mainThreadOnly = mainThreadOnly;
  }

  private boolean isIgnoreInterrupts() {
    return ignoreInterrupts;
  }

  private void setIgnoreInterrupts(final boolean ignoreInterrupts) {
    this.ignoreInterrupts = ignoreInterrupts;
  }

  private boolean isCollectStack() {
    return collectStack;
  }

  private void setCollectStack(final boolean collectStack) {
    this.collectStack = collectStack;
  }

  private boolean isCollectThreads() {
    return collectThreads;
  }

  private void setCollectThreads(final boolean collectThreads) {
    this.collectThreads = collectThreads;
  }

  private boolean isCollectMemory() {
    return collectMemory;
  }

  private void setCollectMemory(final boolean collectMemory) {
    this.collectMemory = collectMemory;
  }

  /** Applies one value to the main-thread, interrupt, stack, thread, memory and inherited extras flags. */
  private void setCollectAll(final boolean collectAll) {
    // Flags not written here keep their values: collectLogs, collectDevice, collectRuntime,
    // collectMetadata and collectEvents. Example: on a fresh instance setCollectAll(false) leaves
    // collectLogs true and collectRuntime false, while mainThreadOnly and ignoreInterrupts become
    // false even though their names are not about collecting.
    this.mainThreadOnly = collectAll;
    collectThreads = collectAll;
    collectStack = collectAll;
    ignoreInterrupts = collectAll;
    collectMemory = collectAll;
    // collectExtras is inherited from SentryOptions rather than declared in this class.
    collectExtras = collectAll;
  }

  private boolean isCollectLogs() {
    return collectLogs;
  }

  private void setCollectLogs(final boolean collectLogs) {
    this.collectLogs = collectLogs;
  }

  private boolean isCollectDevice() {
    return collectDevice;
  }

  private void setCollectDevice(final boolean collectDevice) {
    this.collectDevice = collectDevice;
  }

  private boolean isCollectRuntime() {
    return collectRuntime;
  }

  private void setCollectRuntime(final boolean collectRuntime) {
    this.collectRuntime = collectRuntime;
  }

  private boolean isCollectMetadata() {
    return collectMetadata;
  }

  private void setCollectMetadata(final boolean collectMetadata) {
    this.collectMetadata = collectMetadata;
  }

  private boolean isCollectEvents() {
    return collectEvents;
  }

  private void setCollectEvents(final boolean collectEvents) {
    this.collectEvents = collectEvents;
  }

  private boolean isFailOnError() {
    return failOnError;
  }

  private void setFailOnError(final boolean failOnError) {
    this.failOnError = failOnError;
  }

  private long getPauseMillis() {
    return pauseMillis;
  }

  private void setPauseMillis(final long pauseMillis) {
    this.pauseMillis = pauseMillis;
  }

  private void setTag(final String tag) {
    this.tag = tag;
  }

  private String getTag() {
    return tag;
  }

  private boolean isActive() {
    return active;
  }

  private void setActive(final boolean active) {
    this.active = active;
  }

  private AnrOptions.Listener getPrimaryListener() {
    return primaryListener;
  }

  private void setPrimaryListener(final AnrOptions.Listener primaryListener) {
    this.primaryListener = primaryListener;
  }

  private AnrOptions.Listener getSecondaryListener() {
    return secondaryListener;
  }

  private void setSecondaryListener(final AnrOptions.Listener secondaryListener) {
    this.secondaryListener = secondaryListener;
  }

  private boolean isRetry() {
    return retry;
  }

  private void setRetry(final boolean retry) {
    this.retry = retry;
  }

  private boolean isCacheResults() {
    return cacheResults;
  }

  private void setCacheResults(final boolean cacheResults) {
    this.cacheResults = cacheResults;
  }

  private boolean isStrict() {
    return strict;
  }

  private void setStrict(final boolean strict) {
    this.strict = strict;
  }

  private boolean isPaused() {
    return paused;
  }

  private void setPaused(final boolean paused) {
    this.paused = paused;
  }

  private boolean isSendReports() {
    return sendReports;
  }

  private void setSendReports(final boolean sendReports) {
    this.sendReports = sendReports;
  }

  private boolean isVerbose() {
    return verbose;
  }

  private void setVerbose(final boolean verbose) {
    this.verbose = verbose;
  }

  /** Value is resolved natively. */
  private static long defaultPauseMillis() {
    // Nothing is cached, so every call makes the lookup again.
    return JniLib1747035603.cJ(2850);
  }

  /**
   * Declares no methods; its only role here is to type primaryListener and secondaryListener.
   */
  public interface Listener {
  }

  public AnrOptions() {
    // The field initializers above have already run before this body, so every new AnrOptions
    // starts with its listed defaults and with the inherited defaultsEnabled set to false.
    defaultsEnabled = false;
  }
}
