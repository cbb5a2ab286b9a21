/*
 * Stand-in for the view-finder library (com.johan.view.finder): marks a screen whose
 * <Name>ViewFinder holds its views. The library's annotation processor is not run here; the
 * finders sit next to their screens, written in the processor's form.
 */
package com.johan.view.finder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AutoFind {
}
