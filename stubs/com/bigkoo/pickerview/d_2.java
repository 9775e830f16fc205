// Stand-in for an Android-PickerView class (com.bigkoo.pickerview) whose real name the code hides;
// only ProfileActivity's unused field has this type.
package com.bigkoo.pickerview;

public class d_2 {
}
