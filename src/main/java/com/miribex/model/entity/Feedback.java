/*
 * Immutable value holding one feedback entry: a user id, a free-text description and a contact
 * string, each mapped by Gson to the JSON key of the same name.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class Feedback {

  @SerializedName("uid")
  public final int uid;

  @SerializedName("description")
  public final String description;

  @SerializedName("contact")
  public final String contact;

  public Feedback(
      int uid,
      String description,
      String contact) {
    this.uid = uid;
    this.description = description;
    this.contact = contact;
  }

}
