/*
 * Prints demonstrations of WordNet lookups through the extJWNL library. test loads the default
 * bundled dictionary and first runs a noun-only synonym check on several word pairs. It then
 * prints the direct hypernyms and the hyponym tree of two nouns. The dictionary is the only state,
 * and test passes it to each helper rather than storing it. The helpers always use the first sense
 * of an IndexWord, so each word they receive must have at least one sense.
 */
package at.jku.isse.designspace.typerefactor.matching.demo;

import java.util.List;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.PointerUtils;
import net.sf.extjwnl.data.list.PointerTargetNodeList;
import net.sf.extjwnl.data.list.PointerTargetTree;
import net.sf.extjwnl.data.relationship.Relationship;
import net.sf.extjwnl.data.relationship.RelationshipFinder;
import net.sf.extjwnl.data.relationship.RelationshipList;
import net.sf.extjwnl.dictionary.Dictionary;
import net.sf.extjwnl.dictionary.MorphologicalProcessor;

public class NameMatcherWordNetDemo {

    public static void test() throws JWNLException, CloneNotSupportedException {

        Dictionary dictionary = Dictionary.getDefaultResourceInstance();

        dictionary.getMorphologicalProcessor();

        String word1 = "teacher";
        String word2 = "student";
        String word3 = "professor";
        String word4 = "apple";


        // Check if two words are synonyms
        System.out.println("Student -> Teacher " + areSynonyms(word2, word1, dictionary));

        // areSynonyms compares noun base forms rather than WordNet synsets, so two different
        // lemmas such as these only count as synonyms if morphology reduces them to the same
        // string.
        System.out.println("Student -> Professor " + areSynonyms(word2, word3, dictionary));

        System.out.println("Student -> Apple " + areSynonyms(word2, word4, dictionary));

        System.out.println("Professor -> Teacher " + areSynonyms(word3, word1, dictionary));

        // Both adjectives are looked up as nouns, because areSynonyms always passes POS.NOUN.
        System.out.println("strong -> powerful " + areSynonyms("strong", "powerful", dictionary));



        //Constructs word objects
        IndexWord iSample = dictionary.getIndexWord(POS.NOUN, "sample");
        IndexWord iRecord = dictionary.getIndexWord(POS.NOUN, "record");

        //Private methods for demonstrating WordNet API usage
        demonstrateListOperation(iSample);
        System.out.println("Tree :");
        demonstrateTreeOperation(iSample);

        System.out.println("List :");
        demonstrateListOperation(iRecord);
        System.out.println("Tree :");
        demonstrateTreeOperation(iRecord);
    }

    // Check if two words are synonyms
    public static boolean areSynonyms(String word1, String word2, Dictionary dictionary) throws JWNLException {

        // Despite the variable names, lookupAllBaseForms yields lemma strings after morphological
        // reduction, not synsets. Two words count as synonyms when any base form of one equals any
        // base form of the other, so a plural and its singular can match.
        MorphologicalProcessor m = dictionary.getMorphologicalProcessor();

        List<String> synsets1 = m.lookupAllBaseForms(POS.NOUN, word1);
        List<String> synsets2 = m.lookupAllBaseForms(POS.NOUN, word2);

        // Every pair of base forms is compared and the first equal pair returns true. If either
        // list is empty, the loops never run and the result is false.
        for (String synset1 : synsets1) {
            for (String synset2 : synsets2) {
                if (synset1.equals(synset2)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Demonstrates the getting of Synonyms.
    private static void demonstrateSymmetricRelationshipOperation(IndexWord start, IndexWord end) throws JWNLException, CloneNotSupportedException {
        // Searches for SIMILAR_TO pointer paths between the first senses of both words only; other
        // senses are ignored.
        RelationshipList list = RelationshipFinder.findRelationships(start.getSenses().get(0), end.getSenses().get(0), PointerType.SIMILAR_TO);
        System.out.println("Synonym relationship between \"" + start.getLemma() + "\" and \"" + end.getLemma() + "\":");

        for (Object aList : list) {
            ((Relationship) aList).getNodeList().print();
        }

        // Reads the depth of the first relationship, so the finder must have returned at least
        // one.
        System.out.println("Depth: " + list.get(0).getDepth());
    }

    // Demonstrates the getting of direct Hypernyms.
    private static void demonstrateListOperation(IndexWord word) throws JWNLException {
        // Only the direct hypernyms of the first sense are fetched, one level up, not the whole
        // chain.
        PointerTargetNodeList hypernyms = PointerUtils.getDirectHypernyms(word.getSenses().get(0));
        System.out.println("Direct hypernyms of \"" + word.getLemma() + "\":");
        hypernyms.print();
    }

    // Demonstrates the  getting of Hyponyms.
    private static void demonstrateTreeOperation(IndexWord word) throws JWNLException {
        // Builds the full hyponym tree below the first sense, which can be large for general
        // nouns.
        PointerTargetTree hyponyms = PointerUtils.getHyponymTree(word.getSenses().get(0));
        System.out.println("Hyponyms of \"" + word.getLemma() + "\":");
        hyponyms.print();
    }
}
