package es.galtanex.matroid;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
