package com.valbetra.core.server.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class BeanUtils {

  private BeanUtils() {
  }

  /**
   * @return the value of the given field of the bean, read reflectively; static fields too
   */
  public static Object getFieldValue(Object bean, Field field) {
    try {
      field.setAccessible(true);
      return field.get(Modifier.isStatic(field.getModifiers()) ? null : bean);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot read field " + field.getName(), e);
    }
  }
}
