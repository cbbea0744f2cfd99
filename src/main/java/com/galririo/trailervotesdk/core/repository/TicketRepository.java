package com.galririo.trailervotesdk.core.repository;

/**
 * The user's tickets, as the SDK exposes them to the host app.
 */
public class TicketRepository {
}
