/*
 * Holds the single menu resource identifier, main, as an int constant.
 */
package com.jalbelor.openstore;

public final class R$menu {
    public static final int main = 2131361792;
}
