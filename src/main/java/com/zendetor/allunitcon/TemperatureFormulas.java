/*
 * Static float formulas that convert between Celsius, Fahrenheit and Kelvin, used one per branch
 * by the temperature fragment; for example, 100 °C gives 9 * 100 / 5 + 32 = 212 °F and 373.15 K.
 */
package com.zendetor.allunitcon;

public class TemperatureFormulas {

    public static float celsiusToFahrenheit(float value){
        return ((9f*value)/5f)+32;
    }

    public static float celsiusToKelvin(float value){
        return value+273.15f;
    }

    public static float fahrenheitToCelsius(float value){
        return (5f*(value-32))/9f;
    }

    /**
     * This goes from Fahrenheit through Celsius in one expression: 32 °F gives 0 + 273.15 = 273.15
     * K.
     */
    public static float fahrenheitToKelvin(float value){
        return (5f*(value-32))/9f+273.15f;
    }

    public static float kelvinToCelsius(float value){
        return value-273.15f;
    }

    public static float kelvinToFahrenheit(float value){
        return ((9f*(value-273.15f))/5f)+32;
    }
}
