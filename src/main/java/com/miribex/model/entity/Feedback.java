package com.miribex.model.entity;

import com.google.a.a.c_2;

public class Feedback {

  @c_2(ʻ = "uid")
  public final int uid;

  @c_2(ʻ = "description")
  public final String description;

  @c_2(ʻ = "contact")
  public final String contact;

  /**
   * All fields are final, so a Feedback is fixed once built.
   */
  public Feedback(
      int uid,
      String description,
      String contact) {
    this.uid = uid;
    this.description = description;
    this.contact = contact;
  }

}
