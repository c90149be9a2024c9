/*
 * Inherits CB_1_12_1 whole and declares nothing of its own here.
 */
package ru.CyneNo.RichMobs.NMS;

public class CB_1_9_2 extends CB_1_12_1 {

}
