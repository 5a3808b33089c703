/*
 * Holds named context objects in a concurrent map keyed by string, and can deep-copy, serialize
 * and parse them. Known keys such as "app", "device" or "trace" map to typed info objects. Other
 * keys hold arbitrary values. Serialization writes keys in sorted order. The nested Parser
 * rebuilds an instance from a JSON token stream, using a type-specific parser for each known key.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EventContexts extends ConcurrentHashMap<String, Object> implements JsonWritable {
   private static final long serialVersionUID = 252445813254943011L;

   public EventContexts() {
   }

   /**
    * Each known key whose value has the expected type is copied through that type's copy
    * constructor, so the new map does not share those objects with the other map.
    */
   public EventContexts(EventContexts other) {
      for (Map.Entry<String, Object> entry : other.entrySet()) {
         if (entry == null) {
            continue;
         }

         Object value = entry.getValue();
         if ("app".equals(entry.getKey()) && value instanceof AppInfo) {
            this.put("app", new AppInfo((AppInfo)value));
         } else if ("browser".equals(entry.getKey()) && value instanceof BrowserInfo) {
            this.put("browser", new BrowserInfo((BrowserInfo)value));
         } else if ("device".equals(entry.getKey()) && value instanceof DeviceInfo) {
            this.put("device", new DeviceInfo((DeviceInfo)value));
         } else if ("os".equals(entry.getKey()) && value instanceof OsInfo) {
            this.put("os", new OsInfo((OsInfo)value));
         } else if ("runtime".equals(entry.getKey()) && value instanceof RuntimeInfo) {
            this.put("runtime", new RuntimeInfo((RuntimeInfo)value));
         } else if ("gpu".equals(entry.getKey()) && value instanceof GpuInfo) {
            this.put("gpu", new GpuInfo((GpuInfo)value));
         } else if ("trace".equals(entry.getKey()) && value instanceof TraceInfo) {
            // The trace goes through setTrace, in both copying and parsing, so it is the one key
            // whose value is checked before storing.
            this.setTrace(new TraceInfo((TraceInfo)value));
         } else if ("response".equals(entry.getKey()) && value instanceof ResponseInfo) {
            this.put("response", new ResponseInfo((ResponseInfo)value));
         } else {
            // A known key holding an unexpected type, and any unknown key, is stored by reference,
            // with the same value object as in the source.
            this.put((String)entry.getKey(), value);
         }
      }
   }

   public final TraceInfo getTrace() {
      return (TraceInfo)this.getTyped(TraceInfo.class, "trace");
   }

   public final void setTrace(TraceInfo trace) {
      Checks.requireNonNull(trace, "traceContext is required");
      this.put("trace", trace);
   }

   /**
    * Returns null when the key is absent or its value is not an instance of type. For example,
    * getTrace returns null if "trace" holds a String.
    */
   public final Object getTyped(Class type, String key) {
      Object value = this.get(key);
      return type.isInstance(value) ? type.cast(value) : null;
   }

   @Override
   public final void serialize(ParcelWriter writer, SentryLogger logger) {
      writer.beginObject();
      // Takes a snapshot of the keys and sorts them, so the output order is stable. For example,
      // keys "os" and "app" are written as "app" first, then "os".
      List<String> keys = Collections.list(this.keys());
      Collections.sort(keys);

      for (String key : keys) {
         Object value = this.get(key);
         // A key removed by another thread between the snapshot and this get yields null and is
         // skipped rather than written.
         if (value != null) {
            writer.name(key);
            writer.value(logger, value);
         }
      }

      writer.endObject();
   }

   public static final class Parser implements ObjectParser {
      public static EventContexts parse(JsonTokenReader reader, SentryLogger logger) {
         EventContexts contexts = new EventContexts();
         reader.beginObject();

         // The loop stops at the first token that is not a name, normally the object's end, which
         // endObject then consumes.
         while (reader.peek() == TokenType.NAME) {
            String name = reader.nextName();
            switch (name) {
               case "device":
                  contexts.put("device", DeviceInfo.Parser.parse(reader, logger));
                  break;
               case "response":
                  contexts.put("response", ResponseInfo.Parser.parse(reader, logger));
                  break;
               case "os":
                  contexts.put("os", OsInfo.Parser.parse(reader, logger));
                  break;
               case "app":
                  contexts.put("app", AppInfo.Parser.parse(reader, logger));
                  break;
               case "gpu":
                  contexts.put("gpu", GpuInfo.Parser.parse(reader, logger));
                  break;
               case "trace":
                  contexts.setTrace(TraceInfo.Parser.parse(reader, logger));
                  break;
               case "browser":
                  contexts.put("browser", BrowserInfo.Parser.parse(reader, logger));
                  break;
               case "runtime":
                  contexts.put("runtime", RuntimeInfo.Parser.parse(reader, logger));
                  break;
               default:
                  // Unknown names are read as generic values. A null value is dropped, which also
                  // keeps it out of the map, since a ConcurrentHashMap rejects null values.
                  Object value = reader.nextValueOrNull();
                  if (value != null) {
                     contexts.put(name, value);
                  }
                  break;
            }
         }

         reader.endObject();
         return contexts;
      }

      @Override
      public final Object parseObject(JsonTokenReader reader, SentryLogger logger) {
         // Delegates to the static parse, so both entry points behave the same.
         return parse(reader, logger);
      }
   }
}
