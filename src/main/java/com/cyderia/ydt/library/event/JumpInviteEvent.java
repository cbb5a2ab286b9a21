package com.cyderia.ydt.library.event;

/**
 * Asks the main screen to open the invite QR.
 */
public class JumpInviteEvent {
}
