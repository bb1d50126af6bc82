package com.mivorio.dev482115.app439372;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);
    private final int code;

    AppStore(int appStore) {
        this.code = appStore;
    }

    /**
     * Возвращает магазин по умолчанию (первый с кодом 0)
     * @return  магазин по умолчанию
     */
    public static AppStore getDefault() {
        // Returns the first constant whose code is 0, checked in declaration order. With the
        // current codes that is GOOGLE_PLAY, which is also the fallback.
        if (GOOGLE_PLAY.code == 0) {
            return GOOGLE_PLAY;
        }
        if (AMAZON_APP_STORE.code == 0) {
            return AMAZON_APP_STORE;
        }
        if (SAMSUNG_APP_STORE.code == 0) {
            return SAMSUNG_APP_STORE;
        }
        // Значение поумолчанию
        return AppStore.GOOGLE_PLAY;
    }
}
