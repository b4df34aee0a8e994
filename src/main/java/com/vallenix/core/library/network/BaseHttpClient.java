/*
 * Abstract base with no members; HttpClient is its only shown subclass.
 */
package com.vallenix.core.library.network;

public abstract class BaseHttpClient {
}
