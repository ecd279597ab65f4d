package com.tallevia.allwifiinfofinal;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
