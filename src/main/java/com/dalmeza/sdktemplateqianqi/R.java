package com.dalmeza.sdktemplateqianqi;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_launcherweb = 2131230720;
    }

    public static final class xml {
        public static final int file_paths = 2131296256;
    }
}
