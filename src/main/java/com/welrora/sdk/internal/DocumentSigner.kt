/*
 * Defines a suspending signing contract whose input bundles a signature id, authorised documents
 * identified by id and content hash, and accepted legal documents, and whose successful result is
 * either Completed or Cancelled. The input types are plain classes with hand-written value
 * equality and hashing over all their fields, so two inputs built from the same data compare equal
 * and hash alike. AuthorisedDocument values can also be built from a file path, in which case the
 * hash is the sha256 of the file's bytes.
 */
package com.welrora.sdk.internal

import com.welrora.core.internal.sha256
import java.io.File

interface DocumentSigner {
	/**
	 * The outcome is wrapped in Result, so a failure can be reported apart from a Cancelled
	 * success.
	 */
	suspend fun sign(input: SignatureInput): Result<SigningOutcome>

	class SignatureInput(
		val signatureId: String,
		val authorisedDocuments: List<AuthorisedDocument>,
		val legalDocumentAccepted: List<AcceptedLegalDocument>,
	) {
		override fun toString(): String {
			return "Input(signatureId=$signatureId, authorisedDocuments=$authorisedDocuments, legalDocumentAccepted=$legalDocumentAccepted)"
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other == null || this::class != other::class) return false

			other as SignatureInput

			if (signatureId != other.signatureId) return false
			// List equality is element by element in order, so the same documents listed in a
			// different order make two inputs unequal.
			if (authorisedDocuments != other.authorisedDocuments) return false

			return legalDocumentAccepted == other.legalDocumentAccepted
		}

		override fun hashCode(): Int {
			var result = signatureId.hashCode()
			// Folds each field's hash with the multiplier 31 in declaration order, covering the
			// same three fields that equals compares.
			result = 31 * result + authorisedDocuments.hashCode()
			result = 31 * result + legalDocumentAccepted.hashCode()
			return result
		}

		class AuthorisedDocument(
			val documentId: String,
			val documentHash: String,
		) {
			override fun toString(): String {
				return "AuthorisedDocument(documentId=$documentId, documentHash=$documentHash)"
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other == null || this::class != other::class) return false

				other as AuthorisedDocument

				if (documentId != other.documentId) return false

				return documentHash == other.documentHash
			}

			override fun hashCode(): Int {
				var result = documentId.hashCode()
				result = 31 * result + documentHash.hashCode()
				return result
			}

			companion object AuthorisedDocumentFactory {
				/**
				 * Reads the whole file into memory and stores the sha256 of its bytes as
				 * documentHash; a missing or unreadable path makes readBytes throw an IOException
				 * out of create.
				 */
				fun create(documentId: String, documentPath: String): AuthorisedDocument =
					AuthorisedDocument(documentId, File(documentPath).readBytes().sha256())
			}
		}

		class AcceptedLegalDocument(
			val id: String,
			val url: String,
			val version: Int,
		) {
			override fun toString(): String {
				return "AcceptedLegalDocument(id=$id, url=$url, version=$version)"
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other == null || this::class != other::class) return false

				other as AcceptedLegalDocument

				if (id != other.id) return false
				if (url != other.url) return false

				return version == other.version
			}

			override fun hashCode(): Int {
				var result = id.hashCode()
				result = 31 * result + url.hashCode()
				// version is an Int, so it is added directly as its own hash.
				result = 31 * result + version
				return result
			}
		}
	}

	/**
	 * Cancelled is a successful outcome, not a failure.
	 */
	sealed interface SigningOutcome {
		object Completed : SigningOutcome
		object Cancelled : SigningOutcome
	}

}
