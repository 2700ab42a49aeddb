/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.caldara.sytania.praise.i;

public    class   IShowPraiseListener{
}
