package com.caldara.sytania.model;

/**
 * One page of comments; the page fields and items are those of EmailReg.
 */
public class PL extends EmailReg {
}
