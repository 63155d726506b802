package com.jalbelor.openstore;

public final class R {
}
