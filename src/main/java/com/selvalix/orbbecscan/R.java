package com.selvalix.orbbecscan;

public final class R {

    private R() {
    }
}
