/*
 * Pull-style JSON reading contract: the begin and end methods bracket arrays, objects and the
 * whole document, hasNext and peek look ahead, and the typed next methods take names and values
 * one at a time. The OrNull variants return boxed types or references, so a JSON null can come
 * back as null, which the primitive forms cannot do. The generic list and map readers take no type
 * argument, so the element type is inferred at the call site and these signatures do not check it.
 * nextOrNull declares the broad Exception rather than IOException.
 */
package com.ralsavex.sdk.core.anr.sentry;

import java.io.Closeable;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public interface JsonReader extends Closeable {

  /**
   * Unlike endArray, this declares no IOException, so an implementation cannot throw a checked
   * exception here.
   */
  void beginArray();

  void endArray() throws IOException;

  void beginObject() throws IOException;

  void endObject() throws IOException;

  boolean hasNext() throws IOException;

  JsonToken peek() throws IOException;

  String nextName() throws IOException;

  String nextString() throws IOException;

  String nextStringOrNull() throws IOException;

  boolean nextBoolean() throws IOException;

  void nextNullValue() throws IOException;

  double nextDouble() throws IOException;

  float nextFloat() throws IOException;

  Double nextDoubleOrNull() throws IOException;

  Float nextFloatOrNull() throws IOException;

  int nextInt() throws IOException;

  long nextLong() throws IOException;

  Integer nextIntOrNull() throws IOException;

  Long nextLongOrNull() throws IOException;

  Boolean nextBooleanOrNull() throws IOException;

  TimeZone nextTimeZone() throws IOException;

  void skipValue() throws IOException;

  Object nextObjectOrNull() throws IOException;

  Date nextDateOrNull() throws IOException;

  <T> List<T> nextList() throws IOException;

  <T> Map<String, T> nextMap() throws IOException;

  <T> Map<String, List<T>> nextMapOfList() throws IOException;

  <T> T nextOrNull() throws Exception;

  void beginDocument() throws IOException;

  /**
   * Declares no checked exception, unlike beginDocument.
   */
  void endDocument();
}
