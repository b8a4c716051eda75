/*
 * Declares an empty final class holding no members or behaviour.
 */
package pion.tech.calculator;

public final class MyApplication_ComponentTreeDeps {
}
