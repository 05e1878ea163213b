package com.lanrelor.rubik.user.pinghu.event;

/**
 * Posted on the bus when a user form was saved; the open screen closes on it.
 */
public class RegisterSuccessEvent {
}
