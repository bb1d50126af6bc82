/*
 * Subtype of ClassNameProvider that declares no members of its own.
 */
package com.mivorio.dev482115.app439372;

public interface ExtendedClassNameProvider extends ClassNameProvider
{
}
