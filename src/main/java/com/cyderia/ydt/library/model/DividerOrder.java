/*
 * An ESOrder subtype that adds no fields or behavior.
 */
package com.cyderia.ydt.library.model;

public class DividerOrder extends ESOrder {
}
