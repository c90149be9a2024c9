/*
 * Reuses every method of CB_1_12_1 as it is, adding nothing.
 */
package ru.CyneNo.RichMobs.NMS;

public class CB_1_11_1 extends CB_1_12_1 {

}
