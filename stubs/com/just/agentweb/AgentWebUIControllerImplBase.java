/*
 * Stand-in for AgentWeb's UI controller (AgentWeb is not served here): the app's controller
 * adds nothing, so this holds nothing.
 */
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
