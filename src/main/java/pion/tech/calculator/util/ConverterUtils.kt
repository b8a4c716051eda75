/*
 * Companion object with one function that takes nothing and has an empty body.
 */
package pion.tech.calculator.util

class ConverterUtils {
    companion object{
        fun getListLengthConverter(){

        }
    }
}
