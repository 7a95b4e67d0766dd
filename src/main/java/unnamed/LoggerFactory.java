package unnamed;

import android.util.Log;

import java.util.logging.Level;

/** The event bus's log output. */
public interface LoggerFactory {

    void log(Level level, String msg);

    /** Logs through android.util.Log under its tag. */
    final class AndroidLoggerFactory implements LoggerFactory {
        private final String tag;

        public AndroidLoggerFactory(String tag) {
            this.tag = tag;
        }

        /** Whether android.util.Log is on the class path here. */
        public static boolean isAvailable() {
            try {
                Class.forName("android.util.Log");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        @Override
        public void log(Level level, String msg) {
            int value = level.intValue();
            int priority = value >= Level.SEVERE.intValue() ? Log.ERROR
                    : value >= Level.WARNING.intValue() ? Log.WARN
                    : value >= Level.INFO.intValue() ? Log.INFO
                    : value >= Level.FINE.intValue() ? Log.DEBUG : Log.VERBOSE;
            Log.println(priority, tag, msg);
        }
    }

    /** Logs to standard output. */
    final class SystemLoggerFactory implements LoggerFactory {
        @Override
        public void log(Level level, String msg) {
            System.out.println("[" + level + "] " + msg);
        }
    }
}
