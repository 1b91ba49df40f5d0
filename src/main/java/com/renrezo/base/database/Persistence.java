/*
 * Empty abstract base for the objects that IDbAdapter stores.
 */
package com.renrezo.base.database;

public abstract class Persistence {
}
