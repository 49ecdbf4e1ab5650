// Datos iniciales del sustituto del servidor Parse: la votación activa y un objeto Tapas y otro
// Restaurantes por cada fila de la base de datos local de la app, con sus mismos objectId. Se leen
// de los INSERT de SQliteHandler.java, para que ambos lados no se separen.
const fs = require('fs');
const path = require('path');

const fuente = fs.readFileSync(path.join(__dirname, '../../src/main/java/es/telsalor/rutadelatapahovera/SQliteHandler.java'), 'utf8');
const objetos = [['VotacionActiva', { objectId: 'SelWKq4jYL', activa: true }]];
// Cada INSERT termina en: VALUES(id, ..., 'objectId', num_votos, media)
const insert = /INSERT INTO (restaurantes|tapas)\([^;]*?VALUES ?\((\d+),.*'(\w{10})',0,0\.0\)"/g;
for (const [, tabla, id, objectId] of fuente.matchAll(insert)) {
	const body = { objectId, numeroVotos: 0, sumaVotos: 0 };
	body[tabla === 'tapas' ? 'idTapa' : 'idRestaurante'] = Number(id);
	objetos.push([tabla === 'tapas' ? 'Tapas' : 'Restaurantes', body]);
}

(async () => {
	for (const [clase, body] of objetos) {
		const r = await fetch('http://127.0.0.1:1337/parse/classes/' + clase, {
			method: 'POST',
			headers: { 'X-Parse-Application-Id': 'rutadelatapahovera', 'X-Parse-Master-Key': 'maestraRutaTapa', 'Content-Type': 'application/json' },
			body: JSON.stringify(body),
		});
		if (!r.ok) throw new Error(clase + ' ' + body.objectId + ': ' + (await r.text()));
	}
	console.log('Datos iniciales cargados: ' + objetos.length + ' objetos');
})();
