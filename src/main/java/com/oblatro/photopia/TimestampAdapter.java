/*
 * Lets Gson read and write java.sql.Timestamp by delegating to the adapter the Gson instance uses
 * for Date. FACTORY is the point of registration and builds a new TimestampAdapter for each
 * Timestamp request, wrapping that Date adapter.
 */
package com.oblatro.photopia;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null for any other raw type tells Gson to try its other factories.
      if (type.getRawType() != Timestamp.class)  return null;
      final TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
      return (TypeAdapter<T>) new TimestampAdapter(dateAdapter);
    }
  };

  public final TypeAdapter<Date> dateAdapter;

  public TimestampAdapter(TypeAdapter<Date> adapter) {
    dateAdapter = adapter;
  }

  @Override public Timestamp read(JsonReader reader) throws IOException {
    Date date = dateAdapter.read(reader);
    // A JSON value read as a null Date stays null; otherwise the Timestamp is built from the
    // Date's milliseconds, so no finer nanoseconds are restored.
    return (date != null) ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter writer, Timestamp timestamp) throws IOException {
    // Timestamp extends Date, so the Date adapter writes it directly in the same JSON form as a
    // Date.
    dateAdapter.write(writer, timestamp);
  }
}
