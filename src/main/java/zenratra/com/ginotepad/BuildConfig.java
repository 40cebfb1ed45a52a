package zenratra.com.ginotepad;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
