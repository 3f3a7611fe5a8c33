package com.oblatro.photopia;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapter extends ValueAdapter<Timestamp> {
  public static final Transformer FACTORY = new Transformer() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> ValueAdapter<T> transform(JsonMapper gson, TypeRef<T> type) {
      // Matches only the exact Timestamp class. Returning null lets other factories handle every
      // other type, including subclasses.
      if (type.getRawType() != Timestamp.class)  return null;
      final ValueAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
      return (ValueAdapter<T>) new TimestampAdapter(dateAdapter);
    }
  };

  public final ValueAdapter<Date> dateAdapter;

  public TimestampAdapter(ValueAdapter<Date> adapter) {
    dateAdapter = adapter;
  }

  @Override public Timestamp read(JsonInput reader) throws IOException {
    Date date = dateAdapter.read(reader);
    // A null date read from JSON stays null rather than becoming a Timestamp.
    return (date != null) ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonOutput writer, Timestamp timestamp) throws IOException {
    // A Timestamp is a Date, so it is written in the date adapter's format.
    dateAdapter.write(writer, timestamp);
  }
}
