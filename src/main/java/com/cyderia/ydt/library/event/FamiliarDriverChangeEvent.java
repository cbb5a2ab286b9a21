package com.cyderia.ydt.library.event;

/**
 * The familiar-driver list changed; the contact list reloads.
 */
public class FamiliarDriverChangeEvent {
}
