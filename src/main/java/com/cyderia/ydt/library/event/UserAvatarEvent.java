package com.cyderia.ydt.library.event;

/**
 * The user's avatar changed.
 */
public class UserAvatarEvent {
}
