package com.galririo.trailervotesdk.utils.net.models;

/**
 * Declares no fields or methods; only its type carries meaning.
 */
public class ApiError {

}
