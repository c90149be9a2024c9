/*
 * Takes all of CB_1_12_1's behaviour unchanged, with no members of its own.
 */
package ru.CyneNo.RichMobs.NMS;

public class CB_1_9_1 extends CB_1_12_1 {

}
