/*
 * Holds a shared lambda that takes nothing and does nothing.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

internal val bottomSheetEmptyAction: () -> Unit = {}
