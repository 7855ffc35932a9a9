/*
 * Runs NameMatcherWordNetDemo.test, which only has to finish without throwing, then checks
 * areSynonyms against the default extJWNL dictionary: a regular plural and an irregular plural
 * each match their singular, and two unrelated words don't.
 */
package at.jku.isse.designspace.typerefactor.matching.demo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.sf.extjwnl.dictionary.Dictionary;
import org.junit.jupiter.api.Test;

class NameMatcherWordNetDemoTest {

	@Test
	void answersFromTheDictionary() throws Exception {
		NameMatcherWordNetDemo.test();
		Dictionary dictionary = Dictionary.getDefaultResourceInstance();
		assertTrue(NameMatcherWordNetDemo.areSynonyms("students", "student", dictionary));
		assertTrue(NameMatcherWordNetDemo.areSynonyms("geese", "goose", dictionary));
		assertFalse(NameMatcherWordNetDemo.areSynonyms("student", "apple", dictionary));
	}
}
