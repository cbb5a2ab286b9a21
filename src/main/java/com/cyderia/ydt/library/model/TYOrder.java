/*
 * Order subtype that adds no fields or behavior to its parent.
 */
package com.cyderia.ydt.library.model;

public class TYOrder extends ESOrder {

}
