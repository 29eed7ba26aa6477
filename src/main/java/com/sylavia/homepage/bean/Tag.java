/*
 * Names tags as a dictionary item type, adding nothing to DictionaryItem.
 */
package com.sylavia.homepage.bean;

public class Tag extends DictionaryItem {
}
