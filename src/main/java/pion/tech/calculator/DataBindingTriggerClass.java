/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package pion.tech.calculator;

public class DataBindingTriggerClass {
}
