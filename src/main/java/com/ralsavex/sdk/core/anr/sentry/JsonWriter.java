/*
 * Fluent JSON output contract: each structural and value method returns a JsonWriter so calls can
 * be chained, and each may throw IOException. The value methods take no arguments, so the value to
 * write is not passed through these signatures. flushWriter returns nothing and declares no
 * checked exception.
 */
package com.ralsavex.sdk.core.anr.sentry;

import java.io.IOException;

public interface JsonWriter {

  JsonWriter beginArray() throws IOException;

  JsonWriter endArray() throws IOException;

  JsonWriter beginObject() throws IOException;

  JsonWriter endObject() throws IOException;

  JsonWriter valueFalse() throws IOException;

  JsonWriter valueTrue() throws IOException;

  JsonWriter nullValue() throws IOException;

  JsonWriter valueNull() throws IOException;

  JsonWriter valueString() throws IOException;

  JsonWriter valueBoolean() throws IOException;

  JsonWriter valueDouble() throws IOException;

  JsonWriter valueLong() throws IOException;
  JsonWriter valueFloat() throws IOException;
  JsonWriter valueNumber() throws IOException;

  void flushWriter();
}
